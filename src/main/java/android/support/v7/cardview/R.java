package android.support.v7.cardview;

public final class R {

    /**
     * Assigned in the static block rather than inline, so CardView is no compile-time constant.
     */
    public static final class style {
        public static final int Base_CardView = 2131296412;
        public static final int CardView;
        public static final int CardView_Dark = 2131296458;
        public static final int CardView_Light = 2131296459;

        static {
            CardView = 2131296397;
        }
    }
}
