package cn.zentetra.wall.horse;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
