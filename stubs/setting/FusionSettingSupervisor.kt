// Stand-in for the hybrid container's settings under the name setting.FusionSettingSupervisor: the same object as settings.FusionSettingSupervisor.
package setting

typealias FusionSettingSupervisor = settings.FusionSettingSupervisor
