/*
 * Activity that stays open only while AppHelper.instance.checkMessages(this, true) returns true;
 * otherwise it finishes at once. The static visible flag is true from onCreate until finish.
 */
package app.tools;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class TransparentActivity extends FragmentActivity {

    static boolean visible;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visible=true;
        if(! AppHelper.instance.checkMessages(this, true))
            finish();
    }

    @Override
    public void finish(){
        super.finish();
        visible=false;
    }
}
