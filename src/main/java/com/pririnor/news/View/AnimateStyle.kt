/*
 * Defines the circle animation styles and maps an integer index back to one of them.
 */
package com.pririnor.news.View

enum class AnimateStyle {
    CIRCLE_STYLE  ,CIRCLE_STYLE_2,CIRCLE_STYLE_3,;

    companion object {

        /**
         * Indices outside 0..2, such as 5, fall back to CIRCLE_STYLE.
         */
        fun fromIndex(idx:Int):AnimateStyle{
            return when(idx){
                CIRCLE_STYLE.ordinal->CIRCLE_STYLE
                CIRCLE_STYLE_2.ordinal->CIRCLE_STYLE_2
                CIRCLE_STYLE_3.ordinal->CIRCLE_STYLE_3
                else-> CIRCLE_STYLE
            }
        }
    }


}
