// Stand-in for the hybrid container's settings under the name lb.FusionSettingSupervisor: the same object as settings.FusionSettingSupervisor.
package lb

typealias FusionSettingSupervisor = settings.FusionSettingSupervisor
