/*
 * Shows a login dialog whose button sends the entered login and password to the network API and
 * reports the outcome as Resource states through a LiveData. The click handler posts a loading
 * state, then the RxJava callbacks post a success or an error state. The observer, attached in
 * onActivityCreated, hands each state to progress. Depending on the state, progress opens or
 * closes a progress dialog, marks the input fields, or calls the registered listener and closes
 * this dialog.
 */
package kz.com.selvedex.fragment.trial.hidden;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import kz.com.selvedex.R;
import kz.com.selvedex.databinding.FragmentDialogLoginBinding;
import kz.com.selvedex.fragment.dialog.BaseDialogFragment;
import kz.com.selvedex.retrofit.NetModule;
import kz.com.selvedex.util.Resource;

import okhttp3.ResponseBody;

public class HiddenLoginDialogFragment extends BaseDialogFragment {
    /**
     * The first loading state creates this progress dialog, and later attempts reuse it; error and
     * success handling do nothing while it is still null.
     */
    private ProgressDialog dialog;
    private OnLoginListener listener;
    private FragmentDialogLoginBinding binding;
    /**
     * Collects the subscriptions of the login requests started by the button.
     */
    CompositeDisposable mCompositeDisposible = new CompositeDisposable();

    public static HiddenLoginDialogFragment newInstance() {
        return new HiddenLoginDialogFragment();
    }

    /**
     * Carries each login state from the RxJava callbacks to the observer; LiveData delivers values
     * on the main thread, and only while the fragment is at least started.
     */
    private MutableLiveData<Resource<Boolean>> loginLiveData = new MutableLiveData<>();
    
    /**
     * Ignores null values and passes every other state to progress.
     */
    private Observer<Resource<Boolean>> observer = new Observer<Resource<Boolean>>() {
        @Override
        public void onChanged(@Nullable Resource<Boolean> toggle) {
            if (toggle != null)
                progress(toggle);
        }
    };

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_login, null);

        // Binds the inflated layout to mLoginModel, whose login and password fields are read when
        // the login button is pressed.
        binding = FragmentDialogLoginBinding.bind(view);
        binding.setModel(mLoginModel);

        binding.buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading state is posted before the request starts, so the progress dialog is
                // up while the request runs.
                loginLiveData.postValue(Resource.loading(false));
                // The request runs on a new thread and its callbacks run on the main thread.
                mCompositeDisposible.add(NetModule.provideApi(getActivity())
                        .login(mLoginModel.login, mLoginModel.password)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                loginLiveData.postValue(Resource.success(true));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An HTTP error response is reported with an empty message map,
                                // while any other failure carries its text under the key
                                // "Message", which makes a one-entry map.
                                if(throwable instanceof HttpException) {
                                    loginLiveData.postValue(Resource.error(new HashMap<String, String>(), false));
                                } else {
                                    Map<String, String> message = new HashMap<>();
                                    message.put("Message", throwable.getMessage());
                                    loginLiveData.postValue(Resource.error(message, false));
                                }
                            }
                        }));
            }
        });

        // Set the layout for the dialog
        builder.setView(view);

        // Create the AlertDialog object and return it
        AlertDialog dialog = builder.create();

        // Get rid of full-screen margins!
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onDialogCreated();
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing with the fragment lifecycle stops updates once the fragment is destroyed.
        loginLiveData.observe(this, observer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * progress calls the listener on success without a null check, so it has to be set before a
     * login can succeed.
     */
    public void setOnLoginListener(OnLoginListener listener) {
        this.listener = listener;
    }

    public interface OnLoginListener {
        void onLogin();
    }

    /**
     * Turns a login state into UI changes, for example an HTTP error gives an empty map, so both
     * fields get error texts and the progress dialog closes, while a network failure with a
     * one-entry map only closes the progress dialog.
     */
    private void progress(Resource resource) {
        switch (resource.status) {
            case ERROR:
                if(dialog != null) {
                    // An empty map marks a rejected login, as opposed to a failure that carries a
                    // message.
                    if(resource.message.size() <= 0) {
                        binding.editPassword.setError(getString(R.string.text_wrong_password));
                        binding.editLogin.setError(getString(R.string.text_wrong_login));
                    }
                    dialog.dismiss();
                }
                break;
            case LOADING:
                if (dialog != null) {
                    dialog.show();
                }

                // Created only once; the show call above reuses it on later attempts.
                if (dialog == null) {
                    dialog = ProgressDialog.show(getActivity(), "", "Загрузка ... Подождите пожалуйста", true);
                }
                break;
            case SUCCESS:
                if (dialog != null) {
                    // Notifies the host, then closes both this login dialog and the progress
                    // dialog.
                    listener.onLogin();
                    dismiss();
                    dialog.dismiss();
                }
                break;
        }
    }

    private LoginModel mLoginModel = new LoginModel();

    /**
     * Credentials start as empty strings, so pressing login before anything is entered sends empty
     * values rather than null.
     */
    public class LoginModel {
        private String login = "";
        private String password = "";

        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
