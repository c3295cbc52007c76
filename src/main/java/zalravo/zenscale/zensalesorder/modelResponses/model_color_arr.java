/*
 * Gson model for one color within a model_artical: the color string and the sizes array, read into
 * model_material objects.
 */
package zalravo.zenscale.zensalesorder.modelResponses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class model_color_arr {
    @SerializedName("color")
    private String color;
    /**
     * The JSON key is sizes while the list holds model_material, so every element under sizes must
     * have the shape model_material expects; only the annotation links the two names.
     */
    @SerializedName("sizes")
    private ArrayList<model_material> listModelMaterials;

    @Override
    public String toString() {
        return "model_color_arr{" +
                "color='" + color + '\'' +
                ", listModelMaterials=" + listModelMaterials +
                '}';
    }

    /**
     * Builds one color group directly; the list is stored by reference, so later changes to it
     * show through getListModelMaterials.
     */
    public model_color_arr(String color, ArrayList<model_material> listModelMaterials) {
        this.color = color;
        this.listModelMaterials = listModelMaterials;
    }

    public model_color_arr() {
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public ArrayList<model_material> getListModelMaterials() {
        return listModelMaterials;
    }

    public void setListModelMaterials(ArrayList<model_material> listModelMaterials) {
        this.listModelMaterials = listModelMaterials;
    }
}
