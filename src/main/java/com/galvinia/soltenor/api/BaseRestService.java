/*
 * Base for API service holders: subclasses expose a Retrofit interface built by createService, on
 * either the configured base URL or an explicit one.
 */
package com.galvinia.soltenor.api;

import retrofit.RestAdapter;

public abstract class BaseRestService<T>
{
	public abstract T getService();

	protected T createService(Class<T> serviceClass)
	{
		RestAdapter restAdapter = ApiHelper.createRestAdapter();
		return restAdapter.create(serviceClass);
	}

	protected T createService(Class<T> serviceClass, String baseUrl)
	{
		RestAdapter restAdapter = ApiHelper.createRestAdapter(baseUrl);
		return restAdapter.create(serviceClass);
	}
}
