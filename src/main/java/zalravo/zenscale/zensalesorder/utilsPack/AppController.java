package zalravo.zenscale.zensalesorder.utilsPack;

import android.app.Application;

/**
 * Gives utils its context before the first screen builds a utils.
 */
public class AppController extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        utils.init(this);
    }
}
