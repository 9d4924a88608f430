/*
 * Handles the save button of the nick dialog. It submits the current score under the typed nick,
 * then writes the nick, an upload flag and a dated score row with the app version into the local
 * ScoreStore. The store is opened on the application context and closed in finally, even when a
 * write throws.
 */
package cz.syvarex.space.hustle;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;
import android.widget.EditText;

import java.util.Date;

class NickSaveListener implements DialogInterface.OnClickListener
{

    final SpaceHustleActivity activity;
    final EditText nickInput;

    NickSaveListener(SpaceHustleActivity activity, EditText nickInput) {
        this.activity = activity;
        this.nickInput = nickInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();

        SpaceHustleActivity.submitScore(activity, nickInput.getText().toString(), SpaceRenderer.score);

        ScoreStore dbh = new ScoreStore(SpaceHustleActivity.getAppContext());

        try {
            dbh.putSetting("lastNick", nickInput.getText().toString(), "String");
            dbh.putSetting("uploadScore", true, "boolean");

            String version = "";

            try {
                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                // If the package lookup fails, version stays empty and the score row is still
                // written.
                version = pInfo.versionName;

            } catch (PackageManager.NameNotFoundException e) {

            }

            // Formatted in the device's default time zone with a 24-hour clock.
            String date = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();

            dbh.insertScore(nickInput.getText().toString(), SpaceRenderer.score, date, version);
        } finally {
            dbh.close();
        }
    }
}
