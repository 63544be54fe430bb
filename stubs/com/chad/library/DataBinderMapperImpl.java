// Stand-in for the adapter library's data binding mapper: no bindings.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
