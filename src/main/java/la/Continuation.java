package la;

public interface e_2<T> {
    i_2 d();

    /**
     * Called with the outcome; k_2 rejects a second call.
     */
    void C(Object result);
}
