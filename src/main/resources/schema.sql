-- Tables, sequences and seed rows of the program (MariaDB).

drop table if exists tb_log, tb_transacao_desconto, tb_transacao_encargo, tb_transacao_centro_custo,
	tb_transacao_item, tb_transacao, tb_metodo_recebimento, tb_desconto, tb_encargo, tb_plano_conta,
	tb_centro_custo, tb_veiculo, tb_perfil, tb_cidade, tb_estado, tb_usuario, tb_organizacao;

drop sequence if exists gen_tb_usuario, gen_tb_perfil, gen_tb_veiculo, gen_tb_centro_custo, gen_tb_plano_conta,
	gen_tb_transacao, gen_tb_transacao_item, gen_tb_transacao_centro_custo, gen_tb_encargo, gen_tb_desconto,
	gen_tb_transacao_encargo, gen_tb_transacao_desconto, gen_tb_metodo_recebimento;

create sequence gen_tb_usuario;
create sequence gen_tb_perfil;
create sequence gen_tb_veiculo;
create sequence gen_tb_centro_custo;
create sequence gen_tb_plano_conta;
create sequence gen_tb_transacao;
create sequence gen_tb_transacao_item;
create sequence gen_tb_transacao_centro_custo;
create sequence gen_tb_encargo;
create sequence gen_tb_desconto;
create sequence gen_tb_transacao_encargo;
create sequence gen_tb_transacao_desconto;
create sequence gen_tb_metodo_recebimento;

create table tb_organizacao (
	id_org int primary key,
	id_cliente int not null,
	nome varchar(100)
);

create table tb_usuario (
	id_usuario int primary key,
	id_org int not null,
	login varchar(50) not null unique,
	senha varchar(50) not null,
	nome varchar(100)
);

create table tb_estado (
	id_estado int primary key,
	sigla char(2) not null
);

create table tb_cidade (
	id_cidade int primary key,
	id_estado int not null,
	descricao varchar(100) not null
);

create table tb_perfil (
	id_perfil int primary key,
	id_org int,
	id_cliente int,
	tipo_pessoa varchar(10),
	nome varchar(100),
	nome_impressao varchar(100),
	cpf varchar(20),
	cnpj varchar(20),
	rg varchar(20),
	data_nascimento date,
	inscricao_estadual varchar(20),
	email varchar(100),
	fone varchar(20),
	celular varchar(20),
	logradouro varchar(100),
	numero varchar(10),
	complemento varchar(50),
	bairro varchar(50),
	id_cidade int,
	status varchar(10),
	observacao text
);

create table tb_veiculo (
	id_veiculo int primary key,
	id_perfil int not null,
	renavam varchar(20),
	nome_proprietario varchar(100),
	endereco_proprietario varchar(200),
	cpf_cnpj varchar(20),
	placa varchar(10),
	proprietario_anterior varchar(100),
	chassi varchar(30),
	tipo varchar(20),
	modelo_veiculo varchar(100),
	ano_fabricacao int,
	ano_modelo int,
	potencia int,
	cor_predominante varchar(30),
	numero_eixos int,
	alienado int,
	alienado_nome varchar(100),
	status varchar(10),
	valor_mensalidade decimal(12,2),
	data_vigencia_seguro date,
	data_vistoria date
);

create table tb_centro_custo (
	id_centro_custo int primary key,
	id_cliente int not null,
	descricao varchar(100)
);

create table tb_plano_conta (
	id_plano_conta int primary key,
	id_org int,
	descricao varchar(100),
	tipo varchar(10)
);

create table tb_encargo (
	id_encargo int primary key,
	id_org int,
	descricao varchar(100),
	percentual decimal(6,2),
	encargo_padrao int
);

create table tb_desconto (
	id_desconto int primary key,
	id_org int,
	descricao varchar(100),
	percentual decimal(6,2),
	desconto_padrao int
);

create table tb_metodo_recebimento (
	id_metodo_recebimento int primary key,
	id_org int,
	descricao varchar(100),
	class_arquivo_remessa varchar(200),
	codigo_ocorrencia_alteracao varchar(2),
	integrado_nexxera int,
	sequencial_remessa int not null default 0
);

create table tb_transacao (
	id_transacao int primary key,
	id_org int,
	id_pagador int,
	descricao varchar(200),
	tipo varchar(20),
	status varchar(10),
	numero_parcela varchar(10),
	data_vencimento date,
	data_competencia date,
	nota_fiscal varchar(30),
	valor decimal(12,2),
	data_recebimento date,
	valor_recebido decimal(12,2),
	id_metodo_recebimento int,
	data_remessa date,
	arquivo_remessa varchar(100)
);

create table tb_transacao_item (
	id_transacao_item int primary key,
	id_transacao int not null,
	id_referencia int,
	tipo varchar(20),
	id_plano_conta int,
	descricao varchar(200),
	valor decimal(12,2),
	operacao varchar(10)
);

create table tb_transacao_centro_custo (
	id_transacao_centro_custo int primary key,
	id_transacao int not null,
	id_centro_custo int not null,
	percentual decimal(9,4)
);

create table tb_transacao_encargo (
	id_transacao_encargo int primary key,
	id_transacao int not null,
	id_encargo int not null
);

create table tb_transacao_desconto (
	id_transacao_desconto int primary key,
	id_transacao int not null,
	id_desconto int not null
);

create table tb_log (
	id_log int auto_increment primary key,
	data_hora datetime,
	operacao varchar(10),
	tabela varchar(100),
	id_registro int,
	id_usuario int
);

insert into tb_organizacao (id_org, id_cliente, nome) values (1, 1, 'Transportadora Modelo');
insert into tb_usuario (id_usuario, id_org, login, senha, nome) values (nextval(gen_tb_usuario), 1, 'admin', 'admin', 'Administrador');
insert into tb_estado (id_estado, sigla) values (1, 'SP'), (2, 'PR');
insert into tb_cidade (id_cidade, id_estado, descricao) values (1, 1, 'São Paulo'), (2, 1, 'Campinas'), (3, 2, 'Curitiba');
insert into tb_centro_custo (id_centro_custo, id_cliente, descricao) values (nextval(gen_tb_centro_custo), 1, 'Geral');
insert into tb_plano_conta (id_plano_conta, id_org, descricao, tipo) values (nextval(gen_tb_plano_conta), 1, 'Mensalidades', 'RECEITA');
insert into tb_plano_conta (id_plano_conta, id_org, descricao, tipo) values (nextval(gen_tb_plano_conta), 1, 'Despesas Gerais', 'DESPESA');
insert into tb_encargo (id_encargo, id_org, descricao, percentual, encargo_padrao) values (nextval(gen_tb_encargo), 1, 'Multa', 2, 1);
insert into tb_desconto (id_desconto, id_org, descricao, percentual, desconto_padrao) values (nextval(gen_tb_desconto), 1, 'Pontualidade', 5, 1);
insert into tb_metodo_recebimento (id_metodo_recebimento, id_org, descricao, class_arquivo_remessa, codigo_ocorrencia_alteracao, integrado_nexxera, sequencial_remessa)
	values (nextval(gen_tb_metodo_recebimento), 1, 'Boleto Padrão', 'financeiro.boleto.remessa.ArquivoRemessaPadrao', '31', 0, 0);
