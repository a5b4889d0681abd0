// Stand-in for the base SDK's time picker modes.
package com.didi.sdk.view;

public enum TimePickerMode {
    Normal
}
