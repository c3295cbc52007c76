/*
 * Reads the image list once in onCreate. For each entry it adds a full-width ImageView to llImages
 * and asks Glide to load that entry's URL into it, so the images appear in list order.
 */
package zalravo.zenscale.zensalesorder.utilsPack;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import zalravo.zenscale.zensalesorder.R;
import zalravo.zenscale.zensalesorder.modelResponses.model_image_arr;

/**
 * Shows every image of a material, one under the other. The list comes as "imagelist" in the
 * Intent's "bundle" extra.
 */
public class display_image extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);
        getSupportActionBar().setTitle("Images");

        LinearLayoutCompat llImages = findViewById(R.id.llImages);
        ArrayList<model_image_arr> list = (ArrayList<model_image_arr>) getIntent().getBundleExtra("bundle").getSerializable("imagelist");
        for (model_image_arr image : list) {
            ImageView iv = new ImageView(this);
            // With adjustViewBounds and a wrapped height, each view takes the height that keeps
            // its image's aspect ratio at full width.
            iv.setAdjustViewBounds(true);
            llImages.addView(iv, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
            // Glide.with(this) ties the load to this activity's lifecycle; the placeholder shows
            // until the image arrives.
            Glide.with(this)
                    .load(image.getImageUrl())
                    .placeholder(R.drawable.ic_action_image_thumbnail)
                    .into(iv);
        }
    }
}
