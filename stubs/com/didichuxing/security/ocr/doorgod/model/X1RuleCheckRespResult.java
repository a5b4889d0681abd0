// Stand-in for the OCR SDK's risk-gateway result bean; its fields are the maker's and nothing in the app reads them.
package com.didichuxing.security.ocr.doorgod.model;

public class X1RuleCheckRespResult {
}
