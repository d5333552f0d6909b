/*
 * Implements the attachment service purely by inheriting BaseService's generic operations for
 * Baseattachfile with String keys, adding nothing of its own.
 */
package com.lanvivia.gmbuilder.fileupload.service.impl;

import com.lanvivia.gmbuilder.fileupload.entity.Baseattachfile;
import com.lanvivia.gmbuilder.fileupload.service.IBaseattachfileService;
import com.lanvivia.gmbuilder.framework.service.impl.BaseService;

public class BaseattachfileService extends BaseService<Baseattachfile, String> implements IBaseattachfileService {
}
