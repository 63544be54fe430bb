// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener.
package com.chad.library.a.a.c;

import android.view.View;

public interface d_2 {
    void c(com.chad.library.a.a.a<?, ?> adapter, View view, int position);
}
