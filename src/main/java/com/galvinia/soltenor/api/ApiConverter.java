package com.galvinia.soltenor.api;

import com.galvinia.soltenor.util.JsonMapperUtils;

import retrofit.converter.JacksonConverter;

/**
 * The REST adapter's converter (ApiHelper.createRestAdapterWithClient): JSON bodies read and
 * written by Jackson, with the app's own mapper settings (unknown properties ignored).
 */
public class ApiConverter extends JacksonConverter
{
	public ApiConverter()
	{
		super(JsonMapperUtils.createMapper());
	}
}
