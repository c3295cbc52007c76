package zalravo.zenscale.zensalesorder.modelResponses;

/**
 * One stock entry of a material or calculation reply. No member of it is read by the app.
 */
public class model_stock_arr {
}
