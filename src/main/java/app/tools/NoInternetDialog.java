/*
 * Dialog shown while no connection is available. It inflates no_internet_fragment, wires the check
 * button, and re-runs AppHelper.checkInternet on a retry press or on cancel. A successful retry
 * reports the dialog's tag through DataCallback.onTagDismissed and dismisses. A cancel whose check
 * fails finishes the host activity. The static noInternetShown flag is raised when the view is
 * built and cleared when the dialog is cancelled or a retry succeeds; every instance shares it.
 */
package app.tools;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

public class NoInternetDialog extends DialogFragment implements View.OnClickListener {
    static boolean noInternetShown =false;
    private AppHelper checker;
    DataCallback callback;
    private View view;
    private FragmentActivity activity;

    public NoInternetDialog(AppHelper checker, FragmentActivity activity, DataCallback callback) {
        this.callback=callback;
        this.checker=checker;
        this.activity=activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(AppResources.LayoutRes.no_internet_fragment, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        setupButtons();
        getDialog().setTitle(R.string.internetRequired);
        noInternetShown =true;
        // A textDirection string equal to "5" moves the warning icon to the right; any other value
        // keeps it on the left.
        int feature= Window.FEATURE_LEFT_ICON;
        if (activity.getString(R.string.textDirection).equals("5"))
            feature= Window.FEATURE_RIGHT_ICON;
        getDialog().requestWindowFeature(feature);
            getDialog().setFeatureDrawableResource(feature, AppResources.DrawableRes.ic_warning);
        return view;
    }
    private void setupButtons(){
        Button bCheckInternet=(Button) view.findViewById(AppResources.IdRes.bCheckInternet);
        bCheckInternet.setOnClickListener(this);
      }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        noInternetShown = false;
        // The cancel path passes false as the first argument. If the connection is still missing,
        // the host activity closes, and a non-null tag is reported to the callback either way.
        if (!checker.checkInternet(false, false, null, getTag(), callback))
            activity.finish();
        if(getTag()!=null && callback!=null)
            callback.onTagDismissed(getTag());
    }

    @Override
    public void onClick(View v) {
        // A failed check leaves the dialog open and the flag set, so the user can press the button
        // again.
        if(checker.checkInternet(true, false, null, getTag(), callback)){
            if(getTag()!=null && callback!=null)
                callback.onTagDismissed(getTag());
            noInternetShown=false;
         dismiss();
        }
    }
}
