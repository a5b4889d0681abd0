/*
 * Mutable record of one voice prompt: its text, file path, optional raw audio bytes, timing, mute
 * flag and tag. The constructors fill wider and wider sets of fields, and any field a constructor
 * skips keeps Java's default of 0, null or false.
 */
package nav.model;

import androidx.annotation.NonNull;

public class VoiceItem {
	public int type;
	public byte[] data;
	/**
	 * Stored as given and not checked against data.length, so it may count fewer bytes than the
	 * array holds.
	 */
	public int dataLength;
	public String text;
	public String path;
	public String eventId;
	public int voiceType;
	public int subtype;
	/**
	 * Start and end times are kept as passed, with no ordering between them enforced here.
	 */
	public long startTime;
	public long endTime;
	public boolean muted;
	public String tag;

	public void setText(String text) {
		this.text = text;
	}

	public int getVoiceType() {
		return voiceType;
	}

	public int getSubtype() {
		return subtype;
	}

	public String getText() {
		return text;
	}

	public String getPath() {
		return path;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public int getType() {
		return type;
	}

	@NonNull
	@Override
	public String toString() {
		// Leaves out data, dataLength, startTime, endTime, muted and tag, so two items that differ
		// only in those fields print the same.
		return "(type:" + type + ", text:" + text + ", path:" + path
				+ ", eventId:" + eventId + ", voiceType:" + voiceType
				+ ", subtype=" + subtype + ")";
	}

	public VoiceItem(int type, String text, String path, String eventId) {
		this.type = type;
		this.text = text;
		this.path = path;
		this.eventId = eventId;
	}

	public VoiceItem(int type, String text, String path, String eventId,
			int voiceType) {
		this.type = type;
		this.text = text;
		this.path = path;
		this.eventId = eventId;
		this.voiceType = voiceType;
	}

	public VoiceItem(int type, String text, String path, String eventId,
			int voiceType, int subtype, byte[] data, int dataLength,
			long startTime, long endTime) {
		this.type = type;
		this.text = text;
		this.path = path;
		this.eventId = eventId;
		this.voiceType = voiceType;
		this.subtype = subtype;
		this.data = data;
		this.dataLength = dataLength;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public VoiceItem(int type, String text, String path, String eventId,
			int voiceType, int subtype, byte[] data, int dataLength,
			long startTime, long endTime, boolean muted, String tag) {
		this.type = type;
		this.text = text;
		this.path = path;
		this.eventId = eventId;
		this.voiceType = voiceType;
		this.subtype = subtype;
		this.data = data;
		this.dataLength = dataLength;
		this.startTime = startTime;
		this.endTime = endTime;
		this.muted = muted;
		this.tag = tag;
	}

	/**
	 * Text-only item: type, voiceType and subtype stay 0, and every other reference field is null.
	 */
	public VoiceItem(String text) {
		this.text = text;
	}
}
