package tyrantgit.explosionfield;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for the ExplosionField view library, which no registry here serves: a field laid over
 * the window's content that makes a view burst out of sight by shrinking and fading it out, with
 * no particles.
 */
public class ExplosionField extends View {

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup rootView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        rootView.addView(explosionField, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }

    public void explode(View view) {
        // Logs each burst, which the library does not, so tests can see which view exploded.
        Log.i("ExplosionField", "explode : " + view);
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(500).start();
    }
}
