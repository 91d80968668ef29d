package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int fastScrollEnabled = 2130903516;

    public static int fastScrollHorizontalThumbDrawable = 2130903517;

    public static int fastScrollHorizontalTrackDrawable = 2130903518;

    public static int fastScrollVerticalThumbDrawable = 2130903519;

    public static int fastScrollVerticalTrackDrawable = 2130903520;

    public static int layoutManager = 2130903698;

    public static int recyclerViewStyle = 2130904019;

    public static int reverseLayout = 2130904025;

    public static int spanCount = 2130904103;

    public static int stackFromEnd = 2130904114;
  }

  public static final class dimen {
    private dimen() {}

    public static int fastscroll_default_thickness = 2131100457;

    public static int fastscroll_margin = 2131100458;

    public static int fastscroll_minimum_range = 2131100459;

    public static int item_touch_helper_max_drag_scroll_per_frame = 2131100467;

    public static int item_touch_helper_swipe_escape_max_velocity = 2131100468;

    public static int item_touch_helper_swipe_escape_velocity = 2131100469;
  }

  public static final class id {
    private id() {}

    public static int item_touch_helper_previous_elevation = 2131296607;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] RecyclerView = { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f0301dc,
      0x7f0301dd, 0x7f0301de, 0x7f0301df, 0x7f0301e0, 0x7f030292, 0x7f0303d9, 0x7f030427, 0x7f030432 };

    public static int RecyclerView_android_clipToPadding = 1;

    public static int RecyclerView_android_descendantFocusability = 2;

    public static int RecyclerView_android_orientation = 0;

    public static int RecyclerView_fastScrollEnabled = 3;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static int RecyclerView_layoutManager = 8;

    public static int RecyclerView_reverseLayout = 9;

    public static int RecyclerView_spanCount = 10;

    public static int RecyclerView_stackFromEnd = 11;
  }
}
