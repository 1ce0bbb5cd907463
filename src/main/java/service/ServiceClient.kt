/*
 * BaseGmsClient typed to ServiceProxy, given that proxy at construction.
 */
package service

import com.google.android.gms.common.internal.BaseGmsClient

class ServiceClient(service: ServiceProxy) : BaseGmsClient<ServiceProxy>(service)
