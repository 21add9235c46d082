// Stand-in for com.ms.tab.SmartTabLayout, a renamed copy of SmartTabLayout; hands on to the served com.ogaclejapan.smarttablayout 1.6.1.
package com.ms.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * SmartTabLayout.TabProvider and SmartTabLayout.OnTabClickListener resolve to the inherited
 * ogaclejapan interfaces.
 */
public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
