/*
 * Service contract for attachment records keyed by their String id, with every operation inherited
 * from IBaseService.
 */
package com.lanvivia.gmbuilder.fileupload.service;

import com.lanvivia.gmbuilder.fileupload.entity.Baseattachfile;
import com.lanvivia.gmbuilder.framework.service.IBaseService;

public interface IBaseattachfileService extends IBaseService<Baseattachfile, String> {
}
