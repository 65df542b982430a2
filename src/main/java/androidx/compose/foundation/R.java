package androidx.compose.foundation;

public final class R {

    public static final class id_2 {
        private id_2() {
        }

        public static final int compose_prefetch_scheduler;

        static {
            compose_prefetch_scheduler = 2131362051;
        }
    }

    public static final class string {
        private string() {
        }

        public static final int androidx_compose_foundation_autofill = 2131951643;
        public static final int tooltip_description;
        public static final int tooltip_label;

        static {
            tooltip_description = 2131952259;
            tooltip_label = 2131952260;
        }
    }

    private R() {
    }
}
