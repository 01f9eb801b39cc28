package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * {@code boolean}: Whether to enable fast scroll on RecyclerView.
     */
    public static int fastScrollEnabled=0x7f0400d2;

    /**
     * {@code drawable}: The drawable for the horizontal thumb.
     */
    public static int fastScrollHorizontalThumbDrawable=0x7f0400d3;

    /**
     * {@code drawable}: The drawable for the horizontal track.
     */
    public static int fastScrollHorizontalTrackDrawable=0x7f0400d4;

    /**
     * {@code drawable}: The drawable for the vertical thumb.
     */
    public static int fastScrollVerticalThumbDrawable=0x7f0400d5;

    /**
     * {@code drawable}: The drawable for the vertical track.
     */
    public static int fastScrollVerticalTrackDrawable=0x7f0400d6;

    /**
     * {@code string}: The name of a custom LayoutManager to use.
     */
    public static int layoutManager=0x7f040102;

    /**
     * {@code boolean}: Whether layouts should be populated from the "end" to the "start".
     */
    public static int reverseLayout=0x7f040184;

    /**
     * {@code integer}: The number of columns/rows to display in a grid.
     */
    public static int spanCount=0x7f0401a5;

    /**
     * {@code boolean}: Whether the list will grow from the "end" to the "start".
     */
    public static int stackFromEnd=0x7f0401ac;

    /**
     * {@code reference}: Default style for RecyclerView.
     */
    public static int recyclerViewStyle=0x7f04017d;

    private attr() {}
  }

  public static final class dimen {
    /**
     * {@code dimension}: The default thickness of the scrollbar tracks and thumb drawables.
     *  This will only be applied if the developer doesn't use a custom drawable.
     */
    public static int fastscroll_default_thickness=0x7f0700b2;

    /**
     * {@code dimension}: The default margin of the scrollbar thumb drawable that makes it
     *  nicer to be interacted with.
     *  This will only be applied if the developer doesn't use a custom drawable.
     */
    public static int fastscroll_margin=0x7f0700b3;

    /**
     * {@code dimension}: The default minimum scroll range of scrollbar thumb that limits how small the
     *  thumb can become when the RecyclerView has a large number of items.
     *  This will only be applied if the developer doesn't use a custom drawable.
     */
    public static int fastscroll_minimum_range=0x7f0700b4;

    /**
     * {@code dimension}: Maximum distance the view can move at the edges while dragging.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame=0x7f0700bc;

    /**
     * {@code dimension}: Max swipe velocity to skip ignore swipe reset delay threshold.
     */
    public static int item_touch_helper_swipe_escape_max_velocity=0x7f0700bd;

    /**
     * {@code dimension}: Minimum velocity to allow a swipe.
     */
    public static int item_touch_helper_swipe_escape_velocity=0x7f0700be;

    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation=0x7f0a0113;

    private id() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a RecyclerView.
     * <p>Includes the following declare-styleable definitions.
     * <pre>
     * &lt;declare-styleable name="RecyclerView">
     *      &lt;attr name="android:orientation" />
     *      &lt;attr name="android:clipToPadding" />
     *      &lt;attr name="android:descendantFocusability" />
     *      &lt;attr name="fastScrollEnabled" />
     *      &lt;attr name="fastScrollHorizontalThumbDrawable" />
     *      &lt;attr name="fastScrollHorizontalTrackDrawable" />
     *      &lt;attr name="fastScrollVerticalThumbDrawable" />
     *      &lt;attr name="fastScrollVerticalTrackDrawable" />
     *      &lt;attr name="layoutManager" />
     *      &lt;attr name="reverseLayout" />
     *      &lt;attr name="spanCount" />
     *      &lt;attr name="stackFromEnd" />
     * &lt;/declare-styleable>
     * </pre>
     */
    public static int[] RecyclerView=new int[] {
      0x010100c4, 0x010100eb, 0x010100f1, 0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f0400d5,
      0x7f0400d6, 0x7f040102, 0x7f040184, 0x7f0401a5, 0x7f0401ac
    };
    public static int RecyclerView_android_clipToPadding=1;
    public static int RecyclerView_android_descendantFocusability=2;
    public static int RecyclerView_android_orientation=0;
    public static int RecyclerView_fastScrollEnabled=3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable=4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable=5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable=6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable=7;
    public static int RecyclerView_layoutManager=8;
    public static int RecyclerView_reverseLayout=9;
    public static int RecyclerView_spanCount=10;
    public static int RecyclerView_stackFromEnd=11;

    private styleable() {}
  }
}
