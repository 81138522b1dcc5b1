/*
 * Shows a full-screen dialog with one text field whose starting text and outcome callbacks come
 * from an InputDialogVM supplied by the parent fragment. onCreateView fetches that model first,
 * seeds the retained InputViewModel's text from it and binds both to the layout. The keyboard's
 * done action leads to onDoneAction, which asks the model whether to skip, accept or ignore the
 * input, while closing or cancelling reports onInputCancelled.
 */
package com.ixlevex.android.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.databinding.InputDialogBinding
import com.ixlevex.android.util.KeyboardUtil
import com.ixlevex.android.view.binding.EditTextBinding
import com.ixlevex.android.view.binding.EditTextBinding.OnDoneListener

/**
 * dialog for accepting text input from the user.
 * It should be launched from the fragment which has implemented the :
 * @see InputDialogVMProvider interface
 *
 * The parent fragment supplies the uiModel of this dialog
 * through its provideInputDialogUiModel method
 */
class InputFragmentDialog : DialogFragment(), OnDoneListener {

  private val yLog = YLog.getLogger(this)

  /**
   * Scoped to this fragment through viewModels(), so it outlives view recreation, while the
   * viewModel field is fetched again on each onCreateView.
   */
  private val inputViewModel: InputViewModel by viewModels()

  lateinit var binding: InputDialogBinding
  lateinit var viewModel: InputDialogVM

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    yLog.d("onCreateView()")

    // Must run before init and the binding below, since both read the lateinit viewModel and would
    // throw if it were unset.
    retrieveViewModelFromProvider()

    inputViewModel.init(viewModel)

    binding = InputDialogBinding.inflate(inflater, container, false).apply {
      inputEditText.apply {
        imeOptions = EditorInfo.IME_ACTION_DONE
        setRawInputType(InputType.TYPE_CLASS_TEXT)
      }
      viewModel = this@InputFragmentDialog.viewModel
      inputViewModel = this@InputFragmentDialog.inputViewModel
    }

    EditTextBinding.onOnDoneListener(binding.inputEditText, this)

    return binding.root
  }

  private fun retrieveViewModelFromProvider() {
    val dialogUiModelProvider = requireParentFragment()
    // requireParentFragment already throws when there is no parent fragment; this check covers a
    // parent that does not implement the provider.
    if (dialogUiModelProvider !is InputDialogVMProvider) {
      throw RuntimeException("implement InputDialogVMProvider in parent fragment for using InputFragmentDialog")
    }
    viewModel = dialogUiModelProvider.provideInputDialogUiModel()
  }

  override fun onStart() {
    super.onStart()

    // set edit text selection at the end after the dialog has been rendered
    dialog?.apply {
      // Touches outside the dialog and back presses cancel it here, which reports
      // onInputCancelled to viewModel.
      setOnCancelListener {
        closeInputDialog()
      }
      setCanceledOnTouchOutside(true)
      setCancelable(true)
      window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
      window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.input_dialog_background_sixty_percent_opacity)))
      focusUserName()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.closeAction.setOnClickListener { closeInputDialog() }
    // these flags are needed for keyboard launch
    dialog?.window?.apply {
      clearFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
      )
      setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
    KeyboardUtil.showKeyboard(binding.inputEditText)
  }

  private fun closeInputDialog() {
    // Shared by the close button and the cancel listener, so both paths report cancellation before
    // dismissing.
    viewModel.onInputCancelled()
    dismiss()
  }

  private fun focusUserName() {
    yLog.d("focusUserName()")
    // post is needed for inflating and before selection
    binding.inputEditText.post {
      binding.inputEditText.apply {
        requestFocus()
        setSelection(length())
      }
    }
  }

  class InputViewModel : ViewModel() {
    val text = ObservableField<String>()
    fun init(viewModel: InputDialogVM) {
      // Seeds the text only while it is still null, so a retained instance keeps its current value
      // instead of being reset to viewModel.text.
      text.apply { if (get() == null) set(viewModel.text) }
    }
  }

  override fun onDoneAction() {
    yLog.d("onDoneAction()")
    val inputText = binding.inputEditText.text.toString()
    when {
      // The no-change check comes first, so input the model treats as unchanged closes the dialog
      // even if isInputValid would reject it. With the interface defaults (skip false, valid
      // true), every done press calls onDoneAction and dismisses.
      viewModel.isSkipWithNoChange(inputText) -> {
        viewModel.onDoneActionWithNoChange()
        dismiss()
      }
      viewModel.isInputValid(inputText) -> {
        viewModel.onDoneAction(inputText)
        dismiss()
      }
      else -> {
        // Invalid input keeps the dialog open with its text as typed, and nothing beyond this log
        // is shown.
        yLog.d("onDoneAction: input not valid")
      }
    }

  }

  interface InputDialogVMProvider {
    fun provideInputDialogUiModel(): InputDialogVM
  }

  /**
   * Implementers must supply text, maxLength and onDoneAction; hintRes defaults to R.string.empty
   * and the other callbacks default to no-ops.
   */
  interface InputDialogVM {
    @get:StringRes
    val hintRes get() = R.string.empty

    val text: String

    val maxLength: Int

    fun isInputValid(inputText: String): Boolean = true

    fun isSkipWithNoChange(inputText: String): Boolean = false

    fun onInputCancelled() {}

    fun onDoneAction(inputText: String)

    fun onDoneActionWithNoChange() {}
  }

}
