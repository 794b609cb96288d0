package online.alvevo.app;

public final class R {
    private R() {}
    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;
        private mipmap() {}
    }
    public static final class style {
        public static int AppTheme = 0x7f0e0005;
        private style() {}
    }
}
