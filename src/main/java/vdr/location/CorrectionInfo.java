package vdr.location;

/**
 * A correction that the VDR engine reports to its provider, handed on as it is.
 */
public class CorrectionInfo {
}
