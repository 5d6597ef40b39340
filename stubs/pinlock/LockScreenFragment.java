/*
 * Stand-in for the PIN lock-screen library's fragment. Create mode takes a 4-digit code, asks for
 * it again and hands the encoded code to the create listener; login mode checks the code against
 * the stored encoded code. There is no fingerprint sensor here.
 */
package pinlock;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class LockScreenFragment extends Fragment {
    public static final int CODE_LENGTH = 4;

    public interface LoginListener {
        void onCodeInputSuccessful();

        void onFingerprintSuccessful();

        void onPinLoginFailed();

        void onFingerprintLoginFailed();
    }

    public interface CodeCreateListener {
        void onCodeCreated(String encodedCode);

        void onNewCodeValidationFailed();
    }

    private LoginListener loginListener;
    private CodeCreateListener codeCreateListener;
    private String firstCode;
    private TextView title;

    public static LockScreenFragment forCreate(CodeCreateListener listener) {
        LockScreenFragment fragment = new LockScreenFragment();
        fragment.codeCreateListener = listener;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public static LockScreenFragment forLogin(LoginListener listener, String encodedCode) {
        LockScreenFragment fragment = new LockScreenFragment();
        fragment.loginListener = listener;
        Bundle arguments = new Bundle();
        arguments.putString("encodedCode", encodedCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    private boolean isCreateMode() {
        return requireArguments().getString("encodedCode") == null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        title = new TextView(requireContext());
        title.setId(android.R.id.title);
        title.setText(isCreateMode() ? "Create a 4-digit PIN" : "Enter your PIN");
        EditText code = new EditText(requireContext());
        code.setId(android.R.id.edit);
        code.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == CODE_LENGTH) {
                    String entered = s.toString();
                    s.clear();
                    onCodeEntered(entered);
                }
            }
        });
        root.addView(title);
        root.addView(code);
        return root;
    }

    private void onCodeEntered(String code) {
        PinLockViewModel viewModel = new ViewModelProvider(this).get(PinLockViewModel.class);
        if (!isCreateMode()) {
            viewModel.checkPin(requireContext(), requireArguments().getString("encodedCode"), code)
                    .observe(getViewLifecycleOwner(), result -> {
                        if (Boolean.TRUE.equals(result.getResult())) {
                            loginListener.onCodeInputSuccessful();
                        } else {
                            loginListener.onPinLoginFailed();
                        }
                    });
        } else if (firstCode == null) {
            firstCode = code;
            title.setText("Confirm your PIN");
        } else if (!firstCode.equals(code)) {
            firstCode = null;
            title.setText("Create a 4-digit PIN");
            codeCreateListener.onNewCodeValidationFailed();
        } else {
            viewModel.encodePin(requireContext(), code)
                    .observe(getViewLifecycleOwner(), result -> codeCreateListener.onCodeCreated(result.getResult()));
        }
    }
}
