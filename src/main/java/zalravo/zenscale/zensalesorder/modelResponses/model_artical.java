/*
 * Gson model for one artical entry: its artical string plus the color_arr array, where each
 * element is a model_color_arr that in turn lists model_material entries under sizes. Together the
 * three classes form a tree running from artical to color to the size-level materials.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_artical {
    @SerializedName("artical")
    private String artical;
    /**
     * A missing color_arr key leaves this list null, while an empty JSON array gives an empty
     * list.
     */
    @SerializedName("color_arr")
    private ArrayList<model_color_arr> listModelColorArrs;

    @Override
    public String toString() {
        return "model_artical{" +
                "artical='" + artical + '\'' +
                ", listModelColorArrs=" + listModelColorArrs +
                '}';
    }

    public model_artical(String artical, ArrayList<model_color_arr> listModelColorArrs) {
        this.artical = artical;
        this.listModelColorArrs = listModelColorArrs;
    }

    /**
     * Empty constructor for Gson, which creates the object first and then fills the fields by
     * reflection.
     */
    public model_artical() {
    }

    public String getArtical() {
        return artical;
    }

    public void setArtical(String artical) {
        this.artical = artical;
    }

    public ArrayList<model_color_arr> getListModelColorArrs() {
        return listModelColorArrs;
    }

    public void setListModelColorArrs(ArrayList<model_color_arr> listModelColorArrs) {
        this.listModelColorArrs = listModelColorArrs;
    }
}
