/*
 * Function0 that returns a string resource chosen by index and read through the adapter's context:
 * 0 is the search-by-terminal label, 1 to 4 are the matching numbered send-status texts, and any
 * other index gives the "other" status text.
 */
package com.qc31.gd_gps.ui.main.other.text;


import com.qc31.gd_gps.R;
import kotlin.jvm.functions.Function0;
public final class ResourceStringProvider implements Function0 {

    public final TextCarAdapter adapter;
    public final int index;

    public ResourceStringProvider(TextCarAdapter adapter,int index){
        this.index = index;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {

        switch (this.index){
            case 0:

                return this.adapter.context.getString(R.string.search_by_terminal);

            case 1:

                return this.adapter.context.getString(R.string.text_send_status_1);

            case 2:

                return this.adapter.context.getString(R.string.text_send_status_2);

            case 3:

                return this.adapter.context.getString(R.string.text_send_status_3);

            case 4:

                return this.adapter.context.getString(R.string.text_send_status_4);

            // Any index outside 0 to 4, including negative ones, falls to the "other" status
            // string.
            default:

                return this.adapter.context.getString(R.string.text_send_status_other);

        }


    }
}
