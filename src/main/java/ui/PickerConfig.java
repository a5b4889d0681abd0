/*
 * Mutable settings and state for a scrolling picker: selection indices, step and visible counts,
 * index bounds, text colours, mode, a nested column layout and the selected item. Fields are
 * public and also wrapped by plain getters and setters, so both routes read and write the same
 * values. Nothing here validates the values or keeps them consistent with each other.
 */
package ui;

import com.didi.sdk.util.DataEntity;
import com.didi.sdk.view.TimePickerMode;

public class PickerConfig {

	public int selectedIndex = 0;
	public int previousIndex = 0;
	public int stepSize = 0;
	public int visibleCount = 0;
	public int firstIndex = 0;
	public int lastIndex = 0;
	public int itemCount = 0;
	/**
	 * Column is an inner class, so each instance is bound to the config that created it. setColumn
	 * can still install one that was built from another config.
	 */
	public Column column = new Column();
	/**
	 * Two columns by default, while every other count starts at zero.
	 */
	public int columnCount = 2;
	public int padding = 0;
	/**
	 * Text colours of the options and of the selected option.
	 */
	public int textColor = 0;
	public int selectedTextColor = 0;
	/**
	 * Normal mode unless setMode replaces it.
	 */
	public TimePickerMode mode = TimePickerMode.Normal;
	/**
	 * Null until setSelectedItem is called, so getSelectedItem may return null.
	 */
	public ItemData selectedItem;

	public int getItemCount() {
		return itemCount;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public ItemData getSelectedItem() {
		return selectedItem;
	}

	public void setColumn(Column column) {
		this.column = column;
	}

	/**
	 * No bounds check: negatives or values past itemCount or lastIndex are stored as given.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setMode(TimePickerMode mode) {
		this.mode = mode;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public void setVisibleCount(int visibleCount) {
		this.visibleCount = visibleCount;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public void setStepSize(int stepSize) {
		this.stepSize = stepSize;
	}

	public int getFirstIndex() {
		return firstIndex;
	}

	public int getStepSize() {
		return stepSize;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public Column getColumn() {
		return column;
	}

	public void setPreviousIndex(int previousIndex) {
		this.previousIndex = previousIndex;
	}

	public void setLastIndex(int lastIndex) {
		this.lastIndex = lastIndex;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setSelectedTextColor(int selectedTextColor) {
		this.selectedTextColor = selectedTextColor;
	}

	public int getPreviousIndex() {
		return previousIndex;
	}

	public TimePickerMode getMode() {
		return mode;
	}

	public void setFirstIndex(int firstIndex) {
		this.firstIndex = firstIndex;
	}

	public int getPadding() {
		return padding;
	}

	public void setSelectedItem(ItemData selectedItem) {
		this.selectedItem = selectedItem;
	}

	public int getVisibleCount() {
		return visibleCount;
	}

	public int getLastIndex() {
		return lastIndex;
	}

	/**
	 * Width, offset and weight for a picker column. Being non-static, it must be created through
	 * an enclosing config, as in config.new Column().
	 */
	public class Column {

		/**
		 * Has no initializer, so it starts at 0 like the other fields.
		 */
		public int width;
		public int offset = 0;
		public int weight = 0;

		public int getWidth() {
			return width;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		public void setWeight(int weight) {
			this.weight = weight;
		}

		public int getWeight() {
			return weight;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public int getOffset() {
			return offset;
		}
	}

	/**
	 * Static holder for one picker entry; unlike Column it needs no enclosing config to be
	 * created.
	 */
	public static class ItemData {

		public int itemId;
		/**
		 * Starts at -1, apart from every index 0 or above, until setPosition is called.
		 */
		public int position = -1;
		/**
		 * Null until setData is called.
		 */
		public DataEntity data;

		public DataEntity getData() {
			return data;
		}

		public void setItemId(int itemId) {
			this.itemId = itemId;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public int getPosition() {
			return position;
		}

		public void setData(DataEntity data) {
			this.data = data;
		}

		public int getItemId() {
			return itemId;
		}
	}
}
