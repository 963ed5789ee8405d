/*
 * Shows the chat with one patient, or with customer service when the id is Int.MAX_VALUE, as a
 * paged message list above a text or voice input bar. initView reads the intent extras and wires
 * the views; initData starts loading; initListener feeds flows from ChatMessageViewModel into the
 * adapter and title bar. Taps on audio items play clips through AudioPlayer, and taps on picture
 * items open PreviewPictureActivity. patientId is set in initView and posted in both the open and
 * close events, so initView has to run before initData, or the open event carries 0.
 */
package cc.rallatec.hardboiled.doctor.ui.chat.message

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.common.AudioPlayer
import app.common.PermissionHelper
import app.common.PictureSelectorHelper
import cc.rallatec.hardboiled.doctor.R

import cc.rallatec.hardboiled.doctor.adapter.ChatMessageAdapter
import cc.rallatec.hardboiled.doctor.base.BaseVBActivity
import cc.rallatec.hardboiled.doctor.databinding.ActivityChatMessageBinding
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_AUDIO_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_AUDIO_SEND
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_IMAGE_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_IMAGE_SEND
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_TEXT_IMAGE_RECEIVE
import cc.rallatec.hardboiled.doctor.room.entity.ChatMessage.Companion.CHAT_TEXT_IMAGE_SEND
import cc.rallatec.hardboiled.doctor.ui.PreviewPictureActivity
import cc.rallatec.hardboiled.doctor.ui.patient.detail.PatientDetailActivity

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.flow.collectLatest

/**
 * 消息会话页
 */
class ChatMessageActivity : BaseVBActivity<ActivityChatMessageBinding>(), View.OnClickListener {
	//病人id
	internal var patientId = 0
	/**
	 * Read from the INTENT_KEY_SERVICE extra, default false, and passed along with every text and
	 * audio send.
	 */
	internal var serviceMode = false
	val viewModel: ChatMessageViewModel by viewModels()
	private val adapter = ChatMessageAdapter()
	/**
	 * Reverse layout puts adapter position 0 at the bottom of the list.
	 */
	private val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)

	/**
	 * False means the text box is showing; true means the record button is showing.
	 */
	private var voiceMode = false
	/**
	 * Cancelled in onDestroy before the close event is posted.
	 */
	private val pendingTask = PendingTask(this)

	/**
	 * This always passes false, so going back to text mode shows the send button even while a send
	 * is still running.
	 */
	private fun toggleVoiceMode() {
		voiceMode = !voiceMode
		updateInputMode(false)
	}

	/**
	 * The keyboard is hidden before the permission prompt. Once permission is granted, the gallery
	 * opens for up to 9 pictures and hands them to PickedImagesCallback.
	 */
	private fun requestImagePermission() {
		KeyboardUtils.hideSoftInput(binding.contentInput)
		PermissionHelper.requestImagePermission(window.decorView, {
			val maxSize = 9
			PictureSelectorHelper.openGallery(this@ChatMessageActivity, maxSize, PickedImagesCallback(this))
		}, PermissionDeniedAction)
	}

	/**
	 * isLoading only matters in text mode. Voice mode hides the send button whatever its value.
	 */
	private fun updateInputMode(isLoading: Boolean) {
		if (voiceMode) {
			binding.sendText.isVisible=false
			binding.contentInput.isVisible = false
			binding.audioButton.isVisible = true
			KeyboardUtils.hideSoftInput(binding.contentInput)
			binding.audioIcon.setImageResource(R.drawable.talk_btn_keyboard)
		} else {
			if (isLoading) {
				binding.sendText.isVisible = false
			} else {
				binding.sendText.isVisible = true
			}
			binding.contentInput.isVisible = true
			binding.audioButton.isVisible = false
			// Puts the cursor after any text typed before the switch to voice.
			binding.contentInput.setSelection(binding.contentInput.text.length)
			binding.audioIcon.setImageResource(R.drawable.talk_btn_voice)

		}
	}

	/**
	 * Views are matched by identity, so a click from any view not listed here does nothing.
	 */
	override fun onClick(v: View?) {
		when (v) {
			binding.userAvatar -> startActivity(
				Intent(this@ChatMessageActivity, PatientDetailActivity::class.java)
					.putExtra("INTENT_KEY_ID", patientId))

			// Voice mode can only be turned on after audio permission is granted.
			binding.audioIcon -> PermissionHelper.requestAudioPermission(window.decorView, {
				toggleVoiceMode()
			}, CancelAction)

			binding.imageIcon -> requestImagePermission()
			binding.sendText -> {
				val input = binding.contentInput.text.toString()
				// Input made only of whitespace gives a toast instead of a send. The box is not
				// cleared here; the sendingState observer clears it.
				if (!input.isBlank()) {
					viewModel.sendTextMessage(input, serviceMode)
				} else {
					showShortMessage("请输入内容")
				}
			}
		}
	}

	/**
	 * Posts the close event that matches the open event from initData, using the same patientId.
	 */
	override fun onDestroy() {
		pendingTask.cancel()
		KeyboardUtils.fixSoftInputLeaks(window)
		LiveEventBus.get<Int>("EVENT_NOTIFY_CHAT_CLOSE").post(patientId)
		super.onDestroy()
	}

	override fun initData() {
		// Takes the same extra as patientId, so a missing extra makes both 0.
		viewModel.recipientIdFlow.value = intent.getIntExtra("INTENT_KEY_ID", 0)
		LiveEventBus.get<Int>("EVENT_NOTIFY_CHAT_OPEN").post(patientId)
		viewModel.fetchPatientInfo()
		adapter.refresh()
		viewModel.markMessagesRead()
	}

	override fun initWindowInsets() {
		ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
			val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
			val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
			val r = Rect()
			binding.root.getWindowVisibleDisplayFrame(r)
			val rootHeight = binding.root.rootView.height
			// Example: if the root is 2000 px tall and the visible frame ends at 1200, the
			// keyboard is 800 px, which is above the 300 px threshold, so the bottom padding
			// becomes 800. If the frame ends at 1920, the 80 px gap counts as no keyboard, and the
			// navigation bar inset is used instead.
			val keyboardHeight = rootHeight - r.bottom
			if (keyboardHeight > 0.15 * rootHeight) { // 键盘高度超过屏幕高度的 15%
				v.setPadding(statusBars.left, statusBars.top, statusBars.right, keyboardHeight)
			} else {
				v.setPadding(statusBars.left, statusBars.top, statusBars.right, navigationBar.bottom)
			}
			// The insets are returned without being consumed, so child views still receive them.
			insets
		}
	}

	override fun initListener() {
		lifecycleScope.launchWhenCreated {
			// collectLatest drops an unfinished submitData when newer PagingData arrives.
			viewModel.messagesFlow.collectLatest {
				adapter.submitData(it)
			}
		}
		lifecycleScope.launchWhenCreated {
			viewModel.patientFlow.collectLatest {
				// The title is markName when it is non-empty, otherwise name. If the patient is
				// null, or the name is null, the log-off string is shown.
				val patientName = if (it?.markName.isNullOrEmpty()) it?.name ?: StringUtils.getString(R.string.chat_message_log_off) else it?.markName
				binding.titleText.text = patientName
				// A null patient hides the avatar and the input area and shows a log-off toast.
				if (it == null) {
					binding.userAvatar.isVisible = false
					binding.chatLayout.isVisible = false
					showShortMessageRes(R.string.chat_message_log_off)
				} else {
					binding.userAvatar.isVisible = true
					binding.chatLayout.isVisible = true
				}
			}
		}
		// True shows the spinner and hides the send button. Every false value clears the input box
		// and stops the spinner.
		viewModel.sendingState.observe(this) {
			updateInputMode(it)
			if (it){
				binding.loadingLayout.isVisible = true
				binding.loadingSpinner.startAnimation(AnimationUtils.loadAnimation(this@ChatMessageActivity, R.anim.roate_anim))
			}else{
				binding.contentInput.setText("")
				binding.loadingLayout.isVisible = false
				binding.loadingSpinner.clearAnimation()
			}

		}
		viewModel.errorMessage.observe(this) {
			// Empty error strings are ignored, so posting "" produces no toast.
			if (it.isNotEmpty()) {
				showShortMessage(it)
			}
		}
	}

	override fun initView() {
		patientId = intent.getIntExtra("INTENT_KEY_ID", 0)
		serviceMode = intent.getBooleanExtra("INTENT_KEY_SERVICE", false)
		binding.apply {
			chatList.layoutManager = layoutManager
			chatList.adapter = adapter
			// Int.MAX_VALUE marks the customer-service chat. The patientFlow collector can still
			// overwrite this title and show the avatar again.
			if (patientId == Int.MAX_VALUE) {
				titleText.text = "客服"
				audioIcon.isVisible = false;
				imageIcon.isVisible = false;
				userAvatar.isVisible = false;
			}
			contentInput.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					//控制发送按钮的可用性
					sendText.isClickable = (s?.length ?: 0) > 0
				}

				override fun afterTextChanged(s: Editable?) {
				}
			})
			backText.setOnClickListener {
				finish()
			}
			userAvatar.setOnClickListener(this@ChatMessageActivity)
			audioIcon.setOnClickListener(this@ChatMessageActivity)
			imageIcon.setOnClickListener(this@ChatMessageActivity)
			sendText.setOnClickListener(this@ChatMessageActivity)

			var lastLoadStart = false
			var lastLoadDone = false
			adapter.addLoadStateListener {
				if (lastLoadStart) {
					return@addLoadStateListener
				}
				if (lastLoadDone) {
					return@addLoadStateListener
				}
				lastLoadStart = !it.source.append.endOfPaginationReached
			}

			adapter.setOnItemClickListener { holder, item ->
				val position = holder.layoutPosition
				// The view type at the tapped position decides between playing audio and
				// previewing pictures.
				val viewType = adapter.getItemViewType(position)
				val paths = ArrayList<String>()
				when (viewType) {
					CHAT_AUDIO_SEND, CHAT_AUDIO_RECEIVE -> {
						//播放音频
						//如果点击的是播放中的音频,则停止播放
						AudioPlayer.reset()
						if (AudioPlayer.currentUrl==item.audio?.audioUrl) {
							AudioPlayer.currentUrl=""
							adapter.refresh()
							return@setOnItemClickListener
						}

						// Audio without an id is ignored. playAudio marks the clip as playing, and
						// the completion callback undoes that with stopAudio and then releases the
						// player.
						if (item.audio?.id != null) {
							viewModel.playAudio(item.audio.id)
							AudioPlayer.play(this@ChatMessageActivity, item.audio.audioUrl) {
								//结束播放
								viewModel.stopAudio(item.audio.id)
								//释放播放器
								AudioPlayer.stop()
							}
						}

					}

					CHAT_IMAGE_SEND, CHAT_TEXT_IMAGE_SEND, CHAT_IMAGE_RECEIVE, CHAT_TEXT_IMAGE_RECEIVE -> {
						//查看图片
						for (imgInfo in item.imageList) {
							paths.add(imgInfo.url)
						}
						if (paths.isNotEmpty()) {
							val intent = Intent(this@ChatMessageActivity, PreviewPictureActivity::class.java)
							// The tile shows the message's first picture, so the gallery opens there.
							intent.putExtra("index", 0)
							intent.putStringArrayListExtra("path", paths)
							startActivity(intent)
						}
					}
				}
			}
			audioButton.setOnFinishedRecordListener { path, duration ->
				LogUtils.d("录音结束回调路径：$path" + "时间:$duration");
				// Uses patientId from the intent rather than the view model's recipient id.
				viewModel.sendAudioMessage(patientId, path, duration, serviceMode);
			}
		}
	}

	companion object
}
