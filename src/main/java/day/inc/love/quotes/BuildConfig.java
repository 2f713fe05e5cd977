package day.inc.love.quotes;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
