// Stand-in for the Apollo SDK's toggle: whether a feature is on, and its experiment parameters.
package com.didichuxing.apollo.sdk;

public interface IToggle {

    boolean allow();

    IExperiment getExperiment();
}
