/*
 * Holds four static int tables, each indexed by an AnimateStyle ordinal, that turn a style into a
 * case number of 1, 2 or 3 for switch-style dispatch. Each table is sized to
 * AnimateStyle.values().length, so any constant not assigned below reads as 0.
 */
package com.pririnor.news.View;

public final class AnimateStyleSwitchMap {
    /**
     * The size comes from the enum's constant count at class initialisation, so added constants
     * still fit and read as 0.
     */
    public static final int[] $SwitchMap$com$second$news$View$AnimateStyle = new int[AnimateStyle.values().length];
    public static final int[] $SwitchMap$com$second$news$View$AnimateStyle$;
    public static final int[] $SwitchMap$com$second$news$View$AnimateStyle$$;
    public static final int[] $SwitchMap$com$second$news$View$AnimateStyle$$$;

    static {
        $SwitchMap$com$second$news$View$AnimateStyle[AnimateStyle.CIRCLE_STYLE.ordinal()] = 1;
        $SwitchMap$com$second$news$View$AnimateStyle[AnimateStyle.CIRCLE_STYLE_2.ordinal()] = 2;
        $SwitchMap$com$second$news$View$AnimateStyle[AnimateStyle.CIRCLE_STYLE_3.ordinal()] = 3;
        $SwitchMap$com$second$news$View$AnimateStyle$ = new int[AnimateStyle.values().length];
        $SwitchMap$com$second$news$View$AnimateStyle$[AnimateStyle.CIRCLE_STYLE.ordinal()] = 1;
        $SwitchMap$com$second$news$View$AnimateStyle$[AnimateStyle.CIRCLE_STYLE_2.ordinal()] = 2;
        $SwitchMap$com$second$news$View$AnimateStyle$[AnimateStyle.CIRCLE_STYLE_3.ordinal()] = 3;
        // Unlike the other three tables, this one maps only CIRCLE_STYLE, to 1, so CIRCLE_STYLE_2
        // and CIRCLE_STYLE_3 read as 0 here.
        $SwitchMap$com$second$news$View$AnimateStyle$$ = new int[AnimateStyle.values().length];
        $SwitchMap$com$second$news$View$AnimateStyle$$[AnimateStyle.CIRCLE_STYLE.ordinal()] = 1;
        $SwitchMap$com$second$news$View$AnimateStyle$$$ = new int[AnimateStyle.values().length];
        $SwitchMap$com$second$news$View$AnimateStyle$$$[AnimateStyle.CIRCLE_STYLE.ordinal()] = 1;
        $SwitchMap$com$second$news$View$AnimateStyle$$$[AnimateStyle.CIRCLE_STYLE_2.ordinal()] = 2;
        $SwitchMap$com$second$news$View$AnimateStyle$$$[AnimateStyle.CIRCLE_STYLE_3.ordinal()] = 3;
    }
}
