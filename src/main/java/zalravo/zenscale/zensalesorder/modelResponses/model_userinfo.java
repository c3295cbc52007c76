package zalravo.zenscale.zensalesorder.modelResponses;

/**
 * The "user_info" object of the login reply. No member of it is read by the app.
 */
public class model_userinfo {
}
