package lb;

public abstract class m_2 {
    public static final void a(a_2 $this$throwIfNotOwner, Object owner) {
        // Rethrows an abort started by a different owner.
        if ($this$throwIfNotOwner.w != owner) {
            throw $this$throwIfNotOwner;
        }
    }
}
