/*
 * Persistence bean bound to tb_rest_log, declaring nothing beyond what Base holds.
 */
package base.persistencia.tables.rest;

import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table("tb_rest_log")
public class RestLog extends Base {
}
