/*
 * Wraps a shared TTS player and a singleton task queue behind static entry points. Callers
 * initialize the engine and may set a global callback, then submit content to play, which builds a
 * typed play task and queues it. Every play-style overload ends up in the six-argument play. That
 * method picks the task class from the runtime type of the data, turns a null priority into
 * PUSH_MSG, and returns the task's hashCode as an ID. The ID can later be passed to cancel, while
 * stopAll clears the queue without regard to IDs.
 */
package ip

import android.content.Context
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.tts.queue.Priority
import com.didi.sdk.foundation.tts.task.BytesPlayTask
import com.didi.sdk.foundation.tts.task.CommonPlayTask
import com.didi.sdk.foundation.tts.task.CommonPlayTask.PlayData
import com.didi.sdk.foundation.tts.task.FilePlayTask
import com.didi.sdk.foundation.tts.task.IdPlayTask
import com.didi.sdk.foundation.tts.task.ListPlayTask
import com.didi.sdk.foundation.tts.task.TextPlayTask
import java.io.File
import ki0.Keep
import ki0.PublicApi
import kp.TaskQueue

class TtsHelper {
    companion object {

        /**
         * Returned by play whenever nothing was queued, so callers can tell a rejected request
         * from a queued one.
         */
        const val NO_TASK_ID = -1

        /**
         * 外部调用，初始化TTS引擎
         */
        @PublicApi
        @JvmStatic
        fun init(context: Context) {
            // Hands engine setup to TtsPlayer; this class keeps no reference to the given context.
            TtsPlayer.init(context)
        }

        @PublicApi
        @JvmStatic
        fun getEngine() = TtsPlayer.getEngine()

        /**
         * 外部调用，设置全局TTS回调（和播放结果监听是两套回调机制）
         */
        @PublicApi
        @JvmStatic
        fun setCallback(callback: TtsCallback?) {
            // Unlike the per-task TtsListener given to play, this callback is registered once on
            // TtsPlayer; a null argument is forwarded unchanged.
            TtsPlayer.setListener(callback)
        }

        /**
         * 外部调用，停止所有TTS任务
         */
        @PublicApi
        @JvmStatic
        fun stopAll() {
            // Acts on the queue singleton as a whole, so tasks from every priority and business
            // type are affected.
            TaskQueue.getInstance().stopAll()
        }

        /**
         * 外部调用，取消指定ID的TTS
         */
        @PublicApi
        @JvmStatic
        fun cancel(id: Int) {
            // Expects the value play returned, which is the task's hashCode; NO_TASK_ID is
            // forwarded like any other number.
            TaskQueue.getInstance().cancel(id)
        }

        /**
         * 根据播放内容播放tts，使用默认优先级
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playDefault")
        fun play(data: Any?): Int {
            // Each overload has its own @JvmName, so Java callers see distinct names such as
            // playDefault while Kotlin callers resolve by argument count.
            return play(data, Priority.PUSH_MSG, null, null)
        }

        /**
         * 根据播放内容播放tts，使用指定优先级
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playWithPriority")
        fun play(data: Any?, priority: Priority?): Int {
            // A null priority is accepted here and replaced with PUSH_MSG only in the six-argument
            // play.
            return play(data, priority, null, null)
        }

        /**
         * 根据播放内容播放tts，使用指定优先级，设置结果回调
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playWithListener")
        fun play(data: Any?, priority: Priority?, listener: TtsListener?): Int {
            // This overload and the next two each fill the next trailing parameter with null until
            // the six-argument play is reached.
            return play(data, priority, listener, null, null)
        }

        /**
         * 根据播放内容播放tts，使用指定优先级，设置结果回调，指定事件id
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playWithType1")
        fun play(data: Any?, priority: Priority?, listener: TtsListener?, eventId: String?): Int {
            return play(data, priority, listener, eventId, null)
        }

        /**
         * 根据播放内容播放tts，使用指定优先级，设置结果回调，指定事件id，指定业务类型
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playWithType")
        fun play(
            data: Any?,
            priority: Priority?,
            listener: TtsListener?,
            eventId: String?,
            businessType: String?
        ): Int {
            return play(data, priority, listener, eventId, businessType, null)
        }

        /**
         * 根据播放内容播放tts，使用指定优先级，设置结果回调，指定事件id，指定业务类型，额外参数
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("play")
        fun play(
            data: Any?,
            priority: Priority?,
            listener: TtsListener? = null,
            eventId: String? = null,
            businessType: String? = null,
            extInfo: String? = null
        ): Int {
            // For example, play("hello", null) gives p = PUSH_MSG and then builds a TextPlayTask.
            val p = priority ?: Priority.PUSH_MSG
            // Tasks are chosen by runtime type, so a boxed Integer passed from Java matches the
            // Int branch. Any type not listed, including null, produces no task.
            val ttsTask = when (data) {
                is Int -> IdPlayTask(TtsEnv.getContext(), p, PlayData(data), listener, eventId, businessType, extInfo)
                is String -> TextPlayTask(TtsEnv.getContext(), p, PlayData(data), listener, eventId, businessType, extInfo)
                is ByteArray -> BytesPlayTask(TtsEnv.getContext(), p, PlayData(data), listener, eventId, businessType, extInfo)
                is File -> FilePlayTask(TtsEnv.getContext(), p, PlayData(data), listener, eventId, businessType, extInfo)
                is List<*> -> {
                    // For example, listOf("a", null, 2.5, 7) keeps "a" and 7 as two PlayData
                    // entries, and the null and the Double are dropped without notice. Ready-made
                    // PlayData items are kept as they are.
                    val playDataList = data.mapNotNull { toPlayData(it) }
                    when {
                        // If every element is dropped, or the list is empty, no task is built and
                        // the caller gets NO_TASK_ID.
                        playDataList.isEmpty() -> null
                        else -> ListPlayTask(
                            TtsEnv.getContext(),
                            p,
                            PlayData(playDataList),
                            listener,
                            eventId,
                            businessType,
                            extInfo
                        )
                    }
                }
                is Array<*> -> {
                    // 数组转为列表后播放，并返回该任务ID
                    // The array is replayed as a list through this same method, so its task is
                    // queued there, and that call's ID is returned so the caller can cancel it
                    // by ID. The raw priority is passed on, and the null
                    // check applies again in the nested call.
                    return play(data.toList(), priority, listener, eventId, businessType, extInfo)
                }
                else -> null
            }
            // The returned ID is the task's hashCode, which is the value cancel(id) expects;
            // NO_TASK_ID (-1) is returned when no task was built: null data, an unsupported type,
            // or a list with no playable items. An array returns the ID of its nested call.
            return ttsTask?.let { submitTask(ttsTask) } ?: NO_TASK_ID
        }

        /**
         * Accepts the same scalar types as play, plus existing PlayData. A nested list or array
         * maps to null, so it is filtered out instead of being flattened.
         */
        private fun toPlayData(any: Any?) = when (any) {
            is Int -> PlayData(any)
            is String -> PlayData(any)
            is ByteArray -> PlayData(any)
            is File -> PlayData(any)
            is PlayData -> any
            else -> null
        }

        /**
         * Like the playType3 and playNavi groups, these playType1 overloads only pad trailing
         * arguments with null before reaching the full variant.
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playType1Priority")
        fun playType1(data: Any?, priority: Priority?): Int {
            return playType1(data, priority, null, null)
        }

        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playType1Basic")
        fun playType1(data: Any?, priority: Priority?, listener: TtsListener?): Int {
            return playType1(data, priority, listener, null)
        }

        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playType1Event")
        fun playType1(data: Any?, priority: Priority?, listener: TtsListener?, eventId: String?): Int {
            return playType1(data, priority, listener, eventId, null)
        }

        /**
         * 以业务类型"1"播放tts
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playType1")
        fun playType1(
            data: Any?,
            priority: Priority?,
            listener: TtsListener?,
            eventId: String?,
            extInfo: String?
        ): Int {
            // Fixes the business type to "1"; a null priority still becomes PUSH_MSG inside play.
            return play(data, priority, listener, eventId, "1", extInfo)
        }

        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playNaviDefault")
        fun playNavi(data: Any?): Int {
            // Passes null for both listener and eventId.
            return playNavi(data, null, null)
        }

        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playNaviListener")
        fun playNavi(data: Any?, listener: TtsListener?): Int {
            // Leaves eventId null.
            return playNavi(data, listener, null)
        }

        /**
         * 以NAVI优先级、业务类型"2"播放tts
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playNaviEvent")
        fun playNavi(data: Any?, listener: TtsListener?, eventId: String?): Int {
            // Unlike playType1 and playType3, the priority cannot be chosen here; it is always
            // NAVI, and extInfo takes its default of null.
            return play(data, Priority.NAVI, listener, eventId, "2")
        }

        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playType3Priority")
        fun playType3(data: Any?, priority: Priority?): Int {
            // Leaves listener and eventId null.
            return playType3(data, priority, null, null)
        }

        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playType3Basic")
        fun playType3(data: Any?, priority: Priority?, listener: TtsListener?): Int {
            // Leaves eventId null.
            return playType3(data, priority, listener, null)
        }

        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playType3Event")
        fun playType3(data: Any?, priority: Priority?, listener: TtsListener?, eventId: String?): Int {
            // Leaves extInfo null.
            return playType3(data, priority, listener, eventId, null)
        }

        /**
         * 以业务类型"3"播放tts
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playType3")
        fun playType3(
            data: Any?,
            priority: Priority?,
            listener: TtsListener?,
            eventId: String?,
            extInfo: String?
        ): Int {
            // Fixes the business type to "3"; everything else passes straight through to play.
            return play(data, priority, listener, eventId, "3", extInfo)
        }

        /**
         * 外部调用，播放manual环节的tts
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playManual")
        fun playManual(data: Any?): Int {
            // Defaults the listener to null.
            return playManual(data, null)
        }

        /**
         * 外部调用，播放manual环节的tts
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playManualWithListener")
        fun playManual(data: Any?, listener: TtsListener?): Int {
            // Goes through the three-argument play, so eventId, businessType and extInfo all
            // arrive as null.
            return play(data, Priority.MANUAL, listener)
        }

        /**
         * 外部调用，以ORDER优先级播放tts
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playOrdered")
        fun playOrdered(data: Any?): Int {
            // Defaults the listener to null.
            return playOrdered(data, null)
        }

        /**
         * 外部调用，以ORDER优先级播放tts
         */
        @PublicApi
        @JvmStatic
        @Keep
        @JvmName("playOrderedListener")
        fun playOrdered(data: Any?, listener: TtsListener?): Int {
            // Same path as playManual, but with ORDER priority in place of MANUAL.
            return play(data, Priority.ORDER, listener)
        }

        /**
         * The task is queued before its ID is returned. This method stores no mapping from ID to
         * task, so resolving an ID in cancel is left to TaskQueue.
         */
        private fun submitTask(ttsTask: CommonPlayTask): Int {
            TaskQueue.getInstance().add(ttsTask)
            return ttsTask.hashCode()
        }
    }
}
