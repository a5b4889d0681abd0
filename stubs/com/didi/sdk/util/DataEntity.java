// Stand-in for the base SDK's picker item data.
package com.didi.sdk.util;

public class DataEntity {
}
