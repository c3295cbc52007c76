/*
 * Feeds the home screen's GridView with one tile per model_grid, showing its title and its
 * drawable as the icon background. The list is the same instance HomeActivity refills in
 * setUpGrid, so tiles change only after that activity calls notifyDataSetChanged.
 */
package zalravo.zenscale.zensalesorder.homeActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.modelResponses.model_grid;
import zalravo.zenscale.zensalesorder.utilsPack.utils;

public class AdapterGrid extends BaseAdapter {
    private static final String TAG = "AdapterGrid";
    utils u = new utils();
    Context c;
    HomeActivity homeActivity;
    ArrayList<model_grid> modelGridArrayList;

    /**
     * The list is kept by reference, not copied, so later edits by the caller show up here.
     */
    public AdapterGrid(Context c, HomeActivity homeActivity, ArrayList<model_grid> modelGridArrayList) {
        this.c = c;
        this.homeActivity = homeActivity;
        this.modelGridArrayList = modelGridArrayList;
    }

    @Override
    public int getCount() {
        return modelGridArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelGridArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a new cell on each call and does not reuse the passed view. Each cell is
        // therefore built from the current list entry at that position.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_grid, viewGroup, false);
        ImageView ivIcon = v.findViewById(R.id.ivIcon);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        LinearLayoutCompat llMain = v.findViewById(R.id.llMain);

        model_grid md = modelGridArrayList.get(position);
        tvTitle.setText(md.getTitle());
        ivIcon.setBackground(md.getDrawable());

        return v;
    }
}
