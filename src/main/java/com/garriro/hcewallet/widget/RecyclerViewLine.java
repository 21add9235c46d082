/*
 * Chooses a divider style per item for a RecyclerView from a mode number fixed at construction.
 * Mode 0 gives every item a light grey bottom line of width 0.5. Mode 1 gives only the item at
 * position 1 a white top line of width 10.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class RecyclerViewLine extends Y_DividerItemDecoration {

    private int type = 0 ;

    public RecyclerViewLine(Context context,int type) {
        super(context);
        this.type = type;
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Any mode other than 0 or 1 leaves divider null for every item.
        switch (type){
            case 0 :
                divider = new Y_DividerBuilder()
                        // 创建一个分割线的建造者
                        .setBottomSideLine(true, 0xFFDFDFDF, 0.5f, 0, 0)//下分割线
                        .create();
                break;
            case 1:
                if(itemPosition == 1){
                    divider = new Y_DividerBuilder()
                            // 创建一个分割线的建造者
                            .setTopSideLine(true, 0xFFFFFFFF, 10, 0, 0)//上分割线
                            .create();
                }else{
                    // The first argument false turns this top line off, so the colour and width
                    // given here are not drawn.
                    divider = new Y_DividerBuilder()
                            // 创建一个分割线的建造者
                            .setTopSideLine(false, 0xFFF4F4F4, 12, 0, 0)//上分割线
                            .create();
                }
                break;
        }
        return divider;
    }
}
