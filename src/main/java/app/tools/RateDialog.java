/*
 * Shows a two-step rating dialog. The user picks stars; a low rating is saved and the dialog
 * closes. A rating of four or more is saved, and the same dialog turns into a prompt to open a
 * store link. The click handler chooses the step by the rating bar's visibility, so hiding the bar
 * in the first step sends the next rate click to the link launch. Each outcome is logged through
 * the helper, and the returned activity result closes the dialog.
 */
package app.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

public class RateDialog extends DialogFragment implements View.OnClickListener {
    private AppHelper core;
    AppSettings config;
    private FragmentActivity activity;
    boolean active = true;

    public RateDialog(AppHelper core, FragmentActivity activity, AppSettings config) {
        this.core = core;
        // Runs the helper's language setup at construction, before onCreateView inflates the
        // layout and reads string resources.
        this.core.applyLanguage();
        this.activity = activity;
        this.config = config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rate_dialog_fragment, container, false);
        bindViews();

        getDialog().setTitle(R.string.rateTitel);

        // the icon's window feature depends on the text direction resource
        int feature = Window.FEATURE_LEFT_ICON;
        // A text direction value of "5" moves the warning icon to the right side; any other value
        // keeps it on the left.
        if (activity.getString(R.string.textDirection).equals("5"))
            feature = Window.FEATURE_RIGHT_ICON;
        getDialog().requestWindowFeature(feature);
        getDialog().setFeatureDrawableResource(feature, R.drawable.ic_warning);

        return rootView;
    }

    private void bindViews() {
        Button button = (Button) rootView.findViewById(R.id.bRate);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.bCancel);
        button.setOnClickListener(this);
        ratingBar = (RatingBar) rootView.findViewById(R.id.rbApp);
        messageView = (TextView) rootView.findViewById(R.id.tvRateMessage);
        titleView = (TextView) rootView.findViewById(R.id.tvRateTitel);
    }

    private RatingBar ratingBar;
    private TextView messageView;
    private TextView titleView;
    private View rootView;

    @Override
    public void onCancel(DialogInterface dialog) {
        Toast.makeText(activity, R.string.noRate, Toast.LENGTH_SHORT).show();
        core.logEvent(core.MODE_ADVANCED, "Rate", "Rated - canceld ");
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by looking them up again in rootView, so both branches rely on
        // bindViews having run in onCreateView.
        if (v.equals(rootView.findViewById(R.id.bCancel))) {
            core.logEvent(core.MODE_ADVANCED, "Rate", "Rated - canceld ");
            dismiss();
        } else if (v.equals(rootView.findViewById(R.id.bRate))) {
            // If the helper reports no connection, the click is ignored and the dialog stays as it
            // is.
            if (!core.checkInternet(false, true, null, "", null))
                return;
            // The rating is cut to a whole number before comparing, so 4.5 stars becomes 4 and 3.5
            // becomes 3; that truncated count is also what gets stored.
            float stars = (int) ratingBar.getRating();
            if (stars < 1) {
                Toast.makeText(activity, R.string.noRate, Toast.LENGTH_SHORT).show();
            } else if (ratingBar.getVisibility() == View.VISIBLE && stars > 3) {
                // good ratings are asked to also rate in the store
                ratingBar.setVisibility(View.GONE);
                // First step for four or five stars: with the bar hidden, the next rate click
                // takes the GONE branch, and the texts switch to the store prompt while the dialog
                // stays open.
                titleView.setText(R.string.rateTitelShare);
                messageView.setText(R.string.rateOnGoogle);

                // The stars are stored before any store visit, so the saved rating exists even if
                // the user never opens the link.
                core.editor.putInt(getString(R.string.spRate), (int) stars).commit();

                core.logEvent(core.MODE_ADVANCED, "Rate", "Rated - Internal - " + stars);
            } else if (ratingBar.getVisibility() == View.GONE) {
                // Second step: opens the stored app link, or config.shareUrl when that preference
                // is unset, with request code 1 so onActivityResult closes the dialog; if the
                // launch throws, the dialog just closes.
                try {
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(core.prefs.getString(getString(R.string.spApplink), config.shareUrl))), 1);
                } catch (Exception e) {
                    dismiss();
                }
            } else {
                // One to three stars are logged, saved and end the dialog in a single click.
                core.logEvent(core.MODE_ADVANCED, "Rate", "Rated - Internal - " + stars);
                Toast.makeText(activity, getString(R.string.rateDone), Toast.LENGTH_LONG).show();
                core.editor.putInt(getString(R.string.spRate), (int) stars).commit();
                dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result, whatever its request or result code, counts as done: it is logged
        // and the dialog closes.
        super.onActivityResult(requestCode, resultCode, data);
        core.logEvent(core.MODE_ADVANCED, "Rate", "Rated - Google");
        Toast.makeText(activity, getString(R.string.rateDone), Toast.LENGTH_LONG).show();
        dismiss();
    }
}
