package android.support.v7.b;

/**
 * Assigned in the static block rather than inline, so CardView is no compile-time constant.
 */
public final class d {
    public static final int Base_CardView = 2131296412;
    public static final int CardView;
    public static final int CardView_Dark = 2131296458;
    public static final int CardView_Light = 2131296459;

    static {
        CardView = 2131296397;
    }
}
