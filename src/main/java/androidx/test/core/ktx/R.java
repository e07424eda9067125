package androidx.test.core.ktx;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int view_tree_lifecycle_owner = 2131231447;

    private id() {
    }
  }

  public static final class style {
    public static final int WhiteBackgroundDialogTheme = 2131952420;

    public static final int WhiteBackgroundTheme = 2131952421;

    private style() {
    }
  }
}
