package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image of a material. Serializable because the image list is put into a Bundle for
 * display_image.
 */
public class model_image_arr implements Serializable {
    @SerializedName("image_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
