package lb;

public abstract class c_2 {
    /**
     * Shared empty array, so empty results need no new allocation.
     */
    public static final la.e_2[] a = new la.e_2[0];
}
