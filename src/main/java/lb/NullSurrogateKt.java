package lb;

import mb.d0_2;

public abstract class NullSurrogateKt {
    /**
     * Named markers, told apart by identity rather than by value.
     */
    public static final d0_2 NULL = new d0_2("NULL");
    public static final d0_2 UNINITIALIZED = new d0_2("UNINITIALIZED");
    public static final d0_2 DONE = new d0_2("DONE");
}
