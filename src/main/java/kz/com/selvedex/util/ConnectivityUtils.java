/*
 * Launches other apps through intents: composing e-mail, dialing, opening a URL, adding a contact
 * and sharing text. For e-mail, composeEmail finds the installed mail apps. It picks one directly
 * when exactly one exists or one is marked default, and otherwise shows its own dialog listing app
 * names and icons. Each selection path ends in sendEmailUsingSelectedEmailApp, which builds a
 * multi-attachment send intent and starts either the picked app or the system chooser. Failures in
 * the e-mail path are caught and reported with toasts.
 */
package kz.com.selvedex.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kz.com.selvedex.R;

/**
 * Static methods only; the private constructor prevents instances.
 */
public class ConnectivityUtils {

    /*-------------------------- Constructors -------------------------*/

    private ConnectivityUtils() {

    }

    /**
     * Picks an e-mail application (asking the user when there is no default one) and composes an e-mail
     */
    public static void composeEmail(final Context context,
                                    final String[] addresses,
                                    final String subject,
                                    final ArrayList<String> attachmentsPaths)
    {
        try {
            PackageManager pm = context.getPackageManager();
            // A bare mailto: URI with ACTION_SENDTO resolves to apps that handle mailto links,
            // which narrows the list towards e-mail clients.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            List<ResolveInfo> emailActivities = pm.queryIntentActivities(intent, 0);

            // When nothing handles mailto, the code falls back to apps that accept message/rfc822
            // sends.
            if (emailActivities == null || emailActivities.size() == 0) {
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("message/rfc822");
                emailActivities = pm.queryIntentActivities(intent, 0);
            }

            // Final copy so the dialog's click listener can index into it.
            final List<ResolveInfo> emailActivitiesForDialog = emailActivities;

            ResolveInfo activityDefault = null;

            if (emailActivitiesForDialog != null) {
                // A single app is used without asking. With several apps, the loop keeps the last
                // one flagged isDefault, because it does not stop at the first match.
                if (emailActivitiesForDialog.size() == 1) {
                    activityDefault = emailActivitiesForDialog.get(0);
                } else {
                    for (ResolveInfo activityInfo : emailActivitiesForDialog) {
                        if (activityInfo.isDefault) {
                            activityDefault = activityInfo;
                        }
                    }
                }

                if (activityDefault != null) {
                    sendEmailUsingSelectedEmailApp(context, subject, addresses, attachmentsPaths, activityDefault);
                } else {
                    // Items are built in list order, so the dialog's which index maps straight
                    // back to the matching ResolveInfo.
                    IntentChooserItem[] items = new IntentChooserItem[emailActivitiesForDialog.size()];

                    for (int i = 0; i < emailActivitiesForDialog.size(); i++) {
                        // The label comes from the app's application info, the icon from the
                        // activity itself.
                        final IntentChooserItem chooserItem = new IntentChooserItem(emailActivitiesForDialog.get(i)
                                .activityInfo.applicationInfo.loadLabel(pm).toString(), emailActivitiesForDialog.get(i).activityInfo.loadIcon(pm));

                        items[i] = chooserItem;
                    }

                    ArrayAdapter<IntentChooserItem> chooserAdapter = new ArrayAdapter<IntentChooserItem>(context,
                            android.R.layout.select_dialog_item, android.R.id.text1, items)
                    {
                        // Puts the app icon to the left of the row's label; the label text comes
                        // from IntentChooserItem.toString.
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);

                            TextView textView = CastUtils.findView(view, android.R.id.text1);
                            textView.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, null, null, null);
                            // getDimension returns pixels as a float, and the cast truncates it,
                            // so 16.5 becomes 16.
                            textView.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.spacing));

                            return view;
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.select_mail_app);

                    builder.setAdapter(chooserAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendEmailUsingSelectedEmailApp(context, subject, addresses, attachmentsPaths,
                                    emailActivitiesForDialog.get(which));
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            } else {
                // With no result list at all, no app is fixed, so the system chooser is used
                // instead.
                sendEmailUsingSelectedEmailApp(context, subject, addresses, attachmentsPaths, null);
            }
        } catch (Exception e) {
            // Any failure while querying apps or building the dialog is printed and shown as a
            // long toast instead of propagating.
            e.printStackTrace();
            Toast.makeText(context, R.string.error_no_mail_app, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends e-mail with the given application, or lets the user choose one when none is given.
     */
    protected static void sendEmailUsingSelectedEmailApp(Context context,
                                                         String subject,
                                                         String[] addresses,
                                                         ArrayList<String> attachmentsPaths,
                                                         ResolveInfo activityDefault)
    {
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            // A null subject is sent as an empty string. A null or empty address array leaves
            // EXTRA_EMAIL unset.
            intent.putExtra(Intent.EXTRA_SUBJECT, subject == null ? "" : subject);
            if (addresses != null && addresses.length > 0) {
                intent.putExtra(Intent.EXTRA_EMAIL, addresses);
            }

            // Attachments go out as a Uri list in EXTRA_STREAM, which is why the action is
            // SEND_MULTIPLE even for a single file.
            if (attachmentsPaths != null && attachmentsPaths.size() > 0) {
                ArrayList<Uri> attachmentList = makeAttachmentsList(attachmentsPaths);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachmentList);
            }

            // An explicit component starts the chosen app directly; a null choice falls back to
            // the system chooser.
            if (activityDefault != null) {
                //set the activity
                intent.setComponent(new ComponentName(activityDefault.activityInfo.packageName, activityDefault.activityInfo.name));
                context.startActivity(intent); //start email app
            } else {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.select_mail_app))); //show the list of email apps
            }
        } catch (Exception exp) {
            // Any failure to start either activity, such as no matching activity, ends here with a
            // short toast.
            exp.printStackTrace();
            Toast.makeText(context, context.getString(R.string.error_send_mail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loops through the string, and puts it in a Uri object to be added to the intent later on.
     */
    private static ArrayList<Uri> makeAttachmentsList(ArrayList<String> attachmentsPaths) {
        // Each path becomes a file Uri in input order; nothing checks that the file exists.
        ArrayList<Uri> attachment_list = new ArrayList<Uri>();

        for (String attachmentPath : attachmentsPaths) {
            attachment_list.add(Uri.fromFile( new File(attachmentPath)));
        }

        return attachment_list;
    }

    public static void makeCall(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        // fromParts escapes the number, so a character such as # stays part of it. No exception is
        // caught here.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    public static void launchBrowser(Context context, String url) {
        // Uri.parse does no validation; a URL that no app can open ends in the no-browser toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(context, R.string.error_no_browser_app, Toast.LENGTH_SHORT).show();
        }
    }

    public static void addContact(Context context, String name, String phone, String altPhone,
                                  String organization, String email) {
        Intent addContactIntent = new Intent(Intent.ACTION_INSERT);
        addContactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        addContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        addContactIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, altPhone);
        addContactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        addContactIntent.putExtra(ContactsContract.Intents.Insert.COMPANY, organization);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // Asks the contacts app to finish after saving, so control returns to the calling app
            // instead of staying in the contacts app.
            addContactIntent.putExtra("finishActivityOnSaveCompleted", true);
        }

        context.startActivity(addContactIntent);
    }

    public static void sendText(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        // createChooser always shows the picker, even when an app is set as default for sharing
        // text.
        context.startActivity(Intent.createChooser(sendIntent, "Share with"));
    }

    /*-------------------------- Inner classes ------------------------*/

    private static class IntentChooserItem {

        /*-------------------------- Fields -------------------------------*/

        public final String text;
        public final Drawable icon;

        /*-------------------------- Constructors -------------------------*/

        public IntentChooserItem(String text, Drawable icon) {
            this.text = text;
            this.icon = icon;
        }

        /*-------------------------- Overridden methods -------------------*/

        @Override
        public String toString() {
            // ArrayAdapter shows each item through toString, so this is the text in the dialog
            // row.
            return text;
        }

    }

}
